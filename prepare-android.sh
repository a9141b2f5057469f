#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (their classes go to target/classes), runs
# aapt over the app's and the AARs' resources (R sources and target/resources.ap_), and writes
# Robolectric's test_config.properties. Needs Debian's aapt and android-framework-res.
set -e
cd "$(dirname "$0")"
base=$(pwd)
t=$base/target
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=""
packages=""
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt 1 can't read some newer value forms, and the framework here is API 29 (no lStar).
    find "$dir/res" -name '*.xml' 2>/dev/null | while read -r f; do
      sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
        -e '/<item name="android:lStar">/d' -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's# android:lStar="[^"]*"##g' "$f"
    done
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    res_args="$res_args -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res_args \
  $assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${packages#:}" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.zenlano.pictureshop
EOF
