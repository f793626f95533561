#!/usr/bin/env bash
# Puts every AAR's classes on the class path (Maven leaves AARs off it) and links the
# resources with Debian's aapt: R for the app and for each library package, and
# target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
android_jar="$1"
t="${2:-target}"
mkdir -p $t/classes $t/test-classes $t/aar $t/generated-sources/r
res_args=()
extra=()
for scope in compile runtime provided test; do
  [ -d $t/aars/$scope ] || continue
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -q -o "$jar" -d $out -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; }
      done
      touch "$dir/.done"
    fi
    [ $scope = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$android_jar" \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F $t/resources.ap_
# The app's Manifest class is checked in (src/main/java/com/torvero/zcx/Manifest.java).
rm -f "$t"/generated-sources/r/com/torvero/zcx/Manifest.java
