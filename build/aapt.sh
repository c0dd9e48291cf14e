#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (their classes into target/classes), links
# the app's resources with each library's res into target/app.ap_ and R.java, and writes the
# test_config.properties by which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
gen=$t/generated-sources/r
mkdir -p "$gen" "$t/test-classes/com/android/tools"
for f in "$t"/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" "$t/classes"
  (cd "$d" && jar xf "$OLDPWD/$f")
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$OLDPWD/$d/classes.jar")
  # Debian's aapt knows <item type="id"> but not the newer <id> tag of some libraries.
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
done
args=() pkgs=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets) --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=io.beldato.xiconchanger
P
