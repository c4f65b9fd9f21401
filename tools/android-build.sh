#!/usr/bin/env bash
# Puts the AARs' classes on the class path, runs aapt (R.java and the resource package Robolectric
# reads) and writes Robolectric's test_config.properties.
# Usage: android-build.sh TARGET_DIR [extra R package ...]
set -euo pipefail
target=$1; shift
root=$(cd "$(dirname "$0")/.." && pwd)
unpack() { # $1: dir of AARs, $2: unpack dir, $3: classes dir
  mkdir -p "$3"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"; rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$target/aars" "$target/aar" "$target/classes"
unpack "$target/aars-test" "$target/aar-test" "$target/test-classes"

packages=("$@")
res=(-S "$root/src/main/res")
for d in "$target"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi
gen="$target/generated-sources/r"; fresh="$target/r-fresh"
rm -rf "$fresh"; mkdir -p "$gen" "$fresh"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$fresh" -F "$target/resources.ap_"
# An R.java whose text is unchanged keeps its date, so the compiler does not rebuild every class.
(cd "$fresh" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$fresh/$f" "$gen/$f"; then mkdir -p "$(dirname "$gen/$f")"; cp "$fresh/$f" "$gen/$f"; fi
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.veltavex.agentmanage
PROPS
