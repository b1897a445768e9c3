#!/usr/bin/env bash
# Unpacks the AARs (classes into the class output, res/ for aapt), then has aapt write the R classes
# of the app and its libraries and the resource package that Robolectric loads.
# Arguments: AAR folder, class output folder, R source folder, resource package, framework-res.apk
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4 framework=$5
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$rdir"
res=(-S "$root/src/main/res") packages=(app.ui com.example.app.commonui)
for aar in "$aars"/*.aar; do
  dir="$aars/x/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'; fi
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
find "$aars/x" -name '*.jar' \( -name classes.jar -o -path '*/libs/*' \) | sort | paste -sd: | tr -d '\n' > "$aars/classpath.txt"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$root/src/main/assets" -I "$framework" -J "$rdir" -F "$apk" --extra-packages "$extra"
mkdir -p "$classes/com/android/tools"
echo "android_resource_apk=$apk" > "$classes/com/android/tools/test_config.properties"
