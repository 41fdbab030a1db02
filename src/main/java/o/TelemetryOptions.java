package o;
import com.google.android.gms.common.api.Api;

import android.os.Bundle;

import java.util.Arrays;

public final class TelemetryOptions implements Api.ApiOptions.Optional {
   private final String apiName;
   /**
    * EMPTY has a null apiName, so its toBundle result is an empty Bundle.
    */
   public static final TelemetryOptions EMPTY = newBuilder().build();

   public final Bundle toBundle() {
      Bundle b = new Bundle();
      // A null name is left out of the bundle rather than stored as a null entry.
      if (this.apiName != null) {
         b.putString("api", this.apiName);
      }

      return b;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof TelemetryOptions)) {
         return false;
      } else {
         TelemetryOptions other = (TelemetryOptions)o;
         String ownName = this.apiName;
         String otherName = other.apiName;
         // Reference equality also covers the case where both names are null.
         if (ownName == otherName) {
            return true;
         }

         // A null name never equals a non-null one.
         return ownName != null && ownName.equals(otherName);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes only apiName, so the hash stays consistent with equals.
      return Arrays.hashCode(new Object[]{this.apiName});
   }

   public static Builder newBuilder() {
      return new Builder();
   }

   TelemetryOptions(String apiName) {
      this.apiName = apiName;
   }

   public static final class Builder {
      String apiName;

      public final Builder setApiName(String apiName) {
         this.apiName = apiName;
         return this;
      }

      public final TelemetryOptions build() {
         return new TelemetryOptions(apiName);
      }

      private Builder() {}
   }
}
