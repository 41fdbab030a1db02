/*
 * A SyncGuard critical section that persists an event record for its context in the scheduler's
 * store, then schedules that context with 1 as the second argument. It has no result and returns
 * null.
 */
package core;

final class PersistAndScheduleTask implements SyncGuard.CriticalSection {

   PersistAndScheduleTask(EventScheduler selectedTab, EventContext attr, EventRecord target) {
      this.selectedTab = selectedTab;
      this.attr = attr;
      this.target = target;
   }

   @Override
   public final Object execute() {
      EventScheduler scheduler = this.selectedTab;
      EventContext context = this.attr;
      EventRecord record = this.target;
      scheduler.store.persist(context, record);
      scheduler.scheduler.schedule(context, 1);
      return null;
   }

   private final EventScheduler selectedTab;
   private final EventContext attr;
   private final EventRecord target;
}
