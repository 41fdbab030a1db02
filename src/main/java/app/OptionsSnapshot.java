/*
 * Immutable value object holding a mode, two Boolean flags, a callback and a listener taken from
 * an OptionsBuilder. The package-private constructor copies mode, flag and listener through
 * OptionsBuilder's static accessors and sets optionalFlag and callback to null in every case.
 * equals and hashCode use the same five fields with null-safe Objects methods, so two snapshots
 * built from builders with equal mode, flag and listener compare equal and hash alike.
 */
package app;

import java.util.Objects;

import o.BuilderToken;

public final class OptionsSnapshot {
   private final OptionsListener listener;
   private final OptionsCallback callback;
   private final Boolean flag;
   private final Boolean optionalFlag;
   private final OptionsMode mode;

   @Override
   public final boolean equals(Object other) {
      // The same reference skips every field check and falls through to true.
      if (this != other) {
         if (!(other instanceof OptionsSnapshot)) {
            return false;
         }

         OptionsSnapshot that = (OptionsSnapshot)other;
         if (!Objects.equals(this.mode, that.mode)) {
            return false;
         }

         if (!Objects.equals(this.optionalFlag, that.optionalFlag)) {
            return false;
         }

         if (!Objects.equals(this.flag, that.flag)) {
            return false;
         }

         if (!Objects.equals(this.callback, that.callback)) {
            return false;
         }

         if (!Objects.equals(this.listener, that.listener)) {
            return false;
         }
      }

      return true;
   }

   public final OptionsListener getListener() {
      return this.listener;
   }

   @Override
   public final int hashCode() {
      // Hashes the same fields that equals compares, keeping the equals and hashCode contract for
      // equal snapshots.
      return Objects.hash(this.mode, this.optionalFlag, this.flag, this.callback, this.listener);
   }

   /**
    * The token parameter is not read; only the builder supplies values.
    */
   OptionsSnapshot(OptionsBuilder builder, BuilderToken token) {
      this.mode = OptionsBuilder.modeOf(builder);
      this.optionalFlag = null;
      this.flag = OptionsBuilder.flagOf(builder);
      this.callback = null;
      this.listener = OptionsBuilder.listenerOf(builder);
   }

   public final Boolean getFlag() {
      return this.flag;
   }

   public final OptionsMode getMode() {
      return this.mode;
   }
}
