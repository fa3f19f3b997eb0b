// Stand-in for the ad SDK's initialization status (the SDK is not served here).
package u1;

public final class b_2 {
}
