/*
 * Builds one of two PrivacyConfig presets, chosen by the type given at construction: type 0 yields
 * the first preset and any other type the second.
 */
package app.config4;

import kotlin.collections.q_2;
import kotlin.collections.r_2;

import app.privacy.PrivacyConfig;

public final class PrivacyConfigFactory {
   public final int type;

   public PrivacyConfigFactory(int type) {
      this.type = type;
   }

   public final PrivacyConfig build() {
      switch(this.type) {
         case 0:
            // Both presets pass 3 and the same single "value" entry; they differ only in the first
            // and last string groups.
            return new PrivacyConfig(3, r_2.i(new String[]{"privacy", "gdpr", "pipl", "user"}), q_2.c("value"), r_2.i(new String[]{"ts"}));
         default:
            return new PrivacyConfig(3, r_2.i(new String[]{"privacy", "unity", "pipl"}), q_2.c("value"), r_2.i(new String[]{"ts", "exclude", "pii", "nonBehavioral", "nonbehavioral"}));
      }
   }
}
