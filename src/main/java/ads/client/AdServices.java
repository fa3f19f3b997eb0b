/*
 * Provides one shared instance that creates a scheduler, a timer and an event bus once, in its
 * constructor, and exposes each of them as a final field.
 */
package ads.client;

import com.google.android.gms.internal.ads.AdEventBus;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final AdEventBus eventBus;
    public final SchedulerImpl schedulerService;
    public final TimerImpl timerService;

    public AdServices() {
        SchedulerImpl schedulerService = new SchedulerImpl();
        TimerImpl timerService = new TimerImpl();
        AdEventBus eventBus = new AdEventBus();

        this.schedulerService = schedulerService;
        this.timerService = timerService;
        this.eventBus = eventBus;
    }
}
