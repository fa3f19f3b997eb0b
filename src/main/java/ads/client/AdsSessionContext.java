/*
 * Builds one shared session context when the class loads. Its constructor creates an event tracker
 * and a service registry wired with a network client, storage, the setting-manager creator
 * factory, a scheduler, a retry policy, a time provider and an id generator. It also creates fixed
 * request parameters and a Random. Alongside this it derives a decimal string from a random UUID
 * using MD5.
 */
package ads.client;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

public final class AdsSessionContext {
    /**
     * Created eagerly at class load, so the whole constructor below runs exactly once for this
     * instance.
     */
    public static final AdsSessionContext INSTANCE = new AdsSessionContext();

    public final StatsCollector eventTracker;
    public final ServiceRegistry serviceRegistry;
    public final Random random;

    public final AdRequestParams settings;

    public AdsSessionContext() {
        StatsCollector eventTracker = new StatsCollector();
        ServiceRegistry services = new ServiceRegistry(new NetworkClient(),
                new StorageManager(), new MobileAdsSettingManagerCreatorFactory(),
                new SchedulerService(), new RetryPolicy(0), new TimeProvider(),
                new IdGenerator());
        AdRequestParams settings =
                new AdRequestParams(0, 212910000, true,
                        false, false);

        Random random = new Random();
        String string;
        UUID uuid = UUID.randomUUID();
        // BigInteger.toByteArray gives a minimal two's-complement encoding, so each array holds 1
        // to 8 bytes rather than always 8.
        byte[] leastSigBits = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostSigBits = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        // Starts from the UUID's low bits read as a non-negative decimal; this value stays in
        // place whenever MD5 is unavailable.
        string = new BigInteger(1 /* positive */, leastSigBits).toString();
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest mesd = MessageDigest.getInstance("MD5");
                mesd.update(leastSigBits);
                mesd.update(mostSigBits);
                byte[] hash = new byte[8];
                // Only the first 8 of the 16 MD5 digest bytes are kept, so the positive BigInteger
                // fits in an unsigned 64-bit range.
                System.arraycopy(mesd.digest(), 0, hash, 0, 8);
                BigInteger bi = new BigInteger(1 /* positive */, hash);
                string = bi.toString();
            } catch (NoSuchAlgorithmException e) {
                // MD5 unavailable: the previous value is kept
            }
        }

        this.eventTracker = eventTracker;
        this.serviceRegistry = services;
        this.settings = settings;
        this.random = random;
    }


}
