package com.belrivio.core.shared.mellanor.event

/**
 * Registry of the event protocols that messages can be parsed into.
 */
class EventParser {

    /**
     * registered must stay declared above the init block: companion properties initialise in
     * order, and the touched companions call register while that block runs.
     */
    companion object {

        /**
         * Gets a set of all currently registered [Event]'s
         */
        val registered: HashSet<Event.Protocol<*>> = HashSet()

        /**
         * Register this event protocol; a protocol that is already registered is not added again.
         */
        fun register(event: Event.Protocol<*>) {
            // A protocol whose companion is initialised again is kept as a single entry.
            if (!registered.contains(event)) {
                registered.add(event)
            }
        }

        /**
         * Touch the companions of the built-in events so that each of them registers itself.
         */
        init {
            // Naming each companion forces its initialisation, whose init block calls register.
            TouchEvent
            ConnectEvent
            ScanEvent
            ChargingEvent
            SystemShutdownEvent
            BatterySOCChangedEvent
            ExtendedScanEvent
            RequestShutdown
            AbortShutdown
            RemovedFromChargerEvent
            ButtonEvent
            TriggerEvent
            DoubleTriggerEvent
            TripleTriggerEvent
            LongTriggerEvent
        }
    }
}
