#!/usr/bin/env bash
# Merges the AARs that Maven copied into target/aar: their classes go into target/classes,
# their res/ folders and the app's own res/ go through Debian's aapt, which writes R.java and
# the resource package that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
base=$1
target=$2
app_package=com.alvalix.ball.win.reward
aars=$target/aar
work=$target/aar-unpacked
rdir=$target/generated-sources/r
classes=$target/classes
apk=$target/app-resources.ap_
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$work" "$rdir" "$classes/com/android/tools"
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$rdir" -F "$apk" \
  --extra-packages "$extra"

cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app_package
PROPS
