#!/usr/bin/env bash
# Compiles the app's resources with the unpacked AARs' resources, using Debian's aapt (Android 10).
# Outputs: target/generated-sources/aapt/**/R.java (app + every library package),
#          target/resources.ap_ (binary resources Robolectric loads),
#          target/test-classes/com/android/tools/test_config.properties (tells Robolectric where they are).
# Needs: setup.sh (aapt, android-framework-res, unzip). Argument: the build folder (default target).
set -euo pipefail
cd "$(dirname "$0")"
T="${1:-$PWD/target}"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "build-res.sh: run setup.sh (aapt, android-framework-res)" >&2; exit 1; }

# unpack each AAR once: target/aars/<g>.<a>-<v>.aar -> target/aars/<g>.<a>-<v>/ ; classes -> target/classes
mkdir -p "$T/classes"
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
for f in "$T"/aars/*.aar; do
  d="${f%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && x "$f" "$d"
    # aapt2-only syntax that Android 10's aapt rejects: <id name=".."/> and format= on android: attrs in styleables
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
    # aapt1 rejects forward references to ids declared later in a layout: make every @id/ an @+id/
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && x "$j" "$T/classes"
    done
  fi
done
rm -rf "$T/classes/META-INF/MANIFEST.MF"
# SmartRefreshLayout's served classes still name the support library (built for Jetifier): rewrite to AndroidX
if [ -d "$T/classes/com/scwang" ] && grep -rlaq 'android/support/' "$T/classes/com/scwang"; then
  java -cp "$T/tools/asm.jar:$T/tools/asm-commons.jar" tools/Jetify.java "$T/classes/com/scwang"
fi

res_args=(-S src/main/res)
pkgs=()
for aar in "$T"/aars/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")

mkdir -p "$T/generated-sources/aapt" "$T/test-classes/com/android/tools"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
