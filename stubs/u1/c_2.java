// Stand-in for the ad SDK's initialization callback (the SDK is not served here).
package u1;

public interface c_2 {
    void a(b_2 status);
}
