#!/usr/bin/env bash
# Prepares the Maven build (called by pom.xml in the initialize phase, with the build directory and the flavour):
# AAR classes onto the class paths, the sources less left-out.txt, and aapt's R and binary resources.
set -euo pipefail
shopt -s nullglob
B=$1
FLAVOR=${2:-prod}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"

# 1. Each AAR unpacked once; its classes.jar (and libs/*.jar) into the class output folder.
mkdir -p "$B/aar" "$B/classes"
for f in "$B"/aar-files/*.aar; do
  d="$B/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d.tmp" && unzip -qo "$f" -d "$d.tmp"
  for j in "$d.tmp/classes.jar" "$d.tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$B/classes"
  done
  # Debian's aapt reads neither an <id name=""/> element nor a format on an android: attr of a styleable.
  if [ -d "$d.tmp/res" ]; then
    find "$d.tmp/res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
  fi
  mv "$d.tmp" "$d"
done

# refresh-layout-kernel is built against the support library: point it at AndroidX, as Android's build does.
[ -d "$B/classes/com/scwang" ] && python3 build/jetify.py "$B/classes/com/scwang"

# 2. The app's sources less those left out (left-out.txt: a path under src/main/java, then the reason), with the
#    stand-ins of stubs/ (all but the server, which the tests compile); BuildConfig.FLAVOR is the build's flavour.
rm -rf "$B/src" && mkdir -p "$B/src"
sed -e 's/[[:space:]].*$//' -e '/^#/d' -e '/^$/d' left-out.txt > "$B/left-out.paths"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
  | grep -vxF -f "$B/left-out.paths" | tar -cf - -T - | tar -xf - -C "$B/src")
sed -i "s/FLAVOR = \"[^\"]*\"/FLAVOR = \"$FLAVOR\"/" "$B/src/jp/co/cyvatro/fstock/BuildConfig.java"
for s in stubs/*/; do
  [ "$s" = stubs/server/ ] && continue
  (cd "$s" && find . -type f \( -name '*.kt' -o -name '*.java' \) | tar -cf - -T - | tar -xf - -C "$B/src")
done

# 3. R for the app and every library package, and the binary resources that Robolectric reads.
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKGS=com.renlazo.push:jp.co.cyvatro.usstock
RES=()
for d in "$B"/aar/*; do
  if [ -d "$d/res" ]; then
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf "$B/generated/r" && mkdir -p "$B/generated/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S "${APP_RES:-src/main/res}" "${RES[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" -J "$B/generated/r" -F "$B/resources.ap_" --extra-packages "$PKGS"

# 4. Robolectric's test configuration: the app's manifest, binary resources and assets.
mkdir -p "$B/test-config/com/android/tools"
cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=jp.co.cyvatro.fstock
PROPS
