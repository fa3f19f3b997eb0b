// Stand-in for the ad SDK's internals: the session's services.
package ads.client;

public final class ServiceRegistry {
    public final NetworkClient networkClient;
    public final StorageManager storageManager;
    public final MobileAdsSettingManagerCreatorFactory settingManagerCreatorFactory;
    public final SchedulerService schedulerService;
    public final RetryPolicy retryPolicy;
    public final TimeProvider timeProvider;
    public final IdGenerator idGenerator;

    public ServiceRegistry(NetworkClient networkClient, StorageManager storageManager, MobileAdsSettingManagerCreatorFactory settingManagerCreatorFactory, SchedulerService schedulerService, RetryPolicy retryPolicy, TimeProvider timeProvider, IdGenerator idGenerator) {
        this.networkClient = networkClient;
        this.storageManager = storageManager;
        this.settingManagerCreatorFactory = settingManagerCreatorFactory;
        this.schedulerService = schedulerService;
        this.retryPolicy = retryPolicy;
        this.timeProvider = timeProvider;
        this.idGenerator = idGenerator;
    }
}
