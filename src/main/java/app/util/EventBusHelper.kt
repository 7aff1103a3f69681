/*
 * Routes subscriptions and posts through the default EventBus, skipping any register or unregister
 * that would repeat the current state.
 */
package app.util

import app.event.Event
import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    /**
     * Both properties return this same object.
     */
    val instance: EventBusHelper get() = this
    val eventBus: EventBusHelper get() = this

    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun sendEvent(event: Event<*>) = EventBus.getDefault().post(event)
}
