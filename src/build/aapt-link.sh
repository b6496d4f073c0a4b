#!/usr/bin/env bash
# Unpack the AARs that maven-dependency-plugin copied to target/aar/{main,test},
# put their classes on the class path (target/classes, target/test-classes),
# link all resources with Debian's aapt (API 29 framework-res) and generate R.java
# for the app and for every library package, and write Robolectric's
# com/android/tools/test_config.properties.
# usage: aapt-link.sh <basedir> <build-dir>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# support-library AARs (target/aar/support) -> androidx with Jetifier -> target/aar/main
for aar in "$OUT"/aar/support/*.aar; do
  [ -f "$aar" ] && java -cp "$OUT/jetifier/*" "$BASE/src/build/Jetify.java" "$aar" "$OUT/aar/main/$(basename "$aar")"
done

# skip when nothing changed (otherwise the fresh R.java files make javac recompile everything)
sig=$( { cat "$0"; cd "$OUT/aar" && ls -l */*.aar | awk '{print $5, $NF}';
         find "$BASE/src/main/res" "$MANIFEST" "$BASE/src/main/assets" -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | md5sum)
if [ -f "$OUT/aapt.sig" ] && [ "$(cat "$OUT/aapt.sig")" = "$sig" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] \
   && [ -f "$OUT/test-classes/com/android/tools/test_config.properties" ] && [ -n "$(ls -A "$OUT/classes" 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -f "$OUT/aapt.sig"
rm -rf "$OUT/aar-x" "$GEN"; mkdir -p "$OUT/aar-x" "$GEN" "$OUT/classes" "$OUT/test-classes"
# drop the library classes unpacked by the previous run (a removed/downgraded AAR must not leave classes behind)
for lst in "$OUT/aar-classes.main.lst" "$OUT/aar-classes.test.lst"; do
  [ -f "$lst" ] || continue
  dir=$OUT/classes; [ "$lst" = "$OUT/aar-classes.test.lst" ] && dir=$OUT/test-classes
  (cd "$dir" && tr '\n' '\0' < "$lst" | xargs -0 rm -f) ; rm -f "$lst"
done

res_args=(); pkgs=()
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for aar in "$OUT"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=$OUT/aar-x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    # classes.jar and libs/*.jar -> class path
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        unzip -q -o "$j" -d "$dest"
        unzip -Z1 "$j" | grep -v '/$' >> "$OUT/aar-classes.$scope.lst" || true
      fi
    done
    rm -f "$dest/module-info.class"   # a stray module descriptor would turn target/classes into a module
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt2-only short form <id name="x"/> -> aapt(1) form <item type="id" name="x"/>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$d/res")
    fi
    # the library's own R class is needed when it has resources or a non-empty R.txt
    if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done

# com.xx.base: the base library module's R (com.xx.view) comes from the app's own resources
extra=$(printf '%s\n' "${pkgs[@]}" com.xx.base | sort -u | paste -sd: -)
# app res first: with several -S, aapt treats the later ones as overlays
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"

# BuildConfig (aapt does not write one), unless the app has its own
app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
if [ ! -f "$BASE/src/main/java/${app_pkg//.//}/BuildConfig.java" ]; then
  vcode=$(grep -o 'android:versionCode="[^"]*"' "$MANIFEST" | cut -d'"' -f2); vname=$(grep -o 'android:versionName="[^"]*"' "$MANIFEST" | cut -d'"' -f2)
  cat > "$GEN/${app_pkg//.//}/BuildConfig.java" <<JAVA
package $app_pkg;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$app_pkg";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${vcode:-1};
  public static final String VERSION_NAME = "${vname:-1.0}";
}
JAVA
fi

# Robolectric "build system API": binary resources from the linked apk
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
PROPS
echo "$sig" > "$OUT/aapt.sig"
echo "aapt: linked app res + $(( ${#res_args[@]} / 2 )) library res dirs; R classes for the app + ${#pkgs[@]} library packages"
