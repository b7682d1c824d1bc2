#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, compiles every library's resources and ours with aapt2,
# links them against Android's framework resources into R.java and a resource APK, and writes
# the test_config.properties through which Robolectric loads that APK.
set -euo pipefail
base=$1
target=$2
aar=$target/aar
out=$target/aapt
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

libs=()
packages=()
for file in "$aar"/*.aar; do
  name=$(basename "$file" .aar)
  dir=$aar/$name
  if [ ! -d "$dir" ]; then
    unzip -oq "$file" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -oq "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$out/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$out/$name.zip"
    libs+=(-R "$out/$name.zip")
  fi
done

app=()
if [ -d "$base/src/main/res" ]; then
  rm -f "$out/app.zip"
  aapt2 compile --dir "$base/src/main/res" -o "$out/app.zip"
  app=(-R "$out/app.zip")
fi
assets=()
if [ -d "$base/src/main/assets" ]; then
  assets=(-A "$base/src/main/assets")
fi

rm -rf "$gen"
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${libs[@]}" "${app[@]}" "${assets[@]}" --auto-add-overlay \
  --java "$gen" --extra-packages "$extra" \
  --stable-ids "$base/build/stable-ids.txt" -o "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.solvetix.qing
PROPS
