/*
 * Names capability flags as protobuf-lite enum constants, each tied to a fixed integer; getNumber
 * returns that integer except for UNRECOGNIZED, which throws.
 */
package ads.proto;

import com.google.protobuf.Internal;

public enum Capability implements Internal.EnumLite {
  CAPABILITY_UNSPECIFIED(0),
  CAPABILITY_WORK_MANAGER(1),
  CAPABILITY_WORK_MANAGER_DATABASE_IMPL(2),
  CAPABILITY_ANDROIDX_STARTUP_PROVIDER(3),
  CAPABILITY_CRONET(4),
  CAPABILITY_CRONET_FALLBACK_PROVIDER(5),
  CAPABILITY_OKHTTP3(6),
  CAPABILITY_PLAY_SERVICES_BASE(7),
  CAPABILITY_OMID(8),
  CAPABILITY_INSTALL_REFERRER(9),
  CAPABILITY_APP_SET_ID(10),
  CAPABILITY_FIREBASE_INSTALLATIONS(11),
  CAPABILITY_BILLING_CLIENT(12),
  CAPABILITY_AD_QUALITY(13),
  /**
   * UNRECOGNIZED stores -1, outside the 0 to 13 range of the other constants.
   */
  UNRECOGNIZED(-1);

  /**
   * Public, so reading it directly yields -1 for UNRECOGNIZED without the check in getNumber.
   */
  public final int number;

  Capability(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    // Callers must test for UNRECOGNIZED before asking for its number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return number;
  }

}
