#!/usr/bin/env bash
# Android side of the build: puts the AARs' classes on the class path (target/classes), links the
# resources with Debian's aapt, writes R.java and tells Robolectric where the linked package is.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
for file in "$target"/aar/*.aar; do
    rm -rf "${file%.aar}" && unzip -qo "$file" -d "${file%.aar}"
done
# This aapt reads ids declared as <item type="id">, not as <id>.
find "$target"/aar/*/res -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
# Nor a format given again to a framework attribute.
find "$target"/aar/*/res -path '*/values*/*.xml' -exec sed -i 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
# Nor an id that a layout names before the element declaring it.
find "$target"/aar/*/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
for aar in "$target"/aar/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
done
# R for every library package the code or the AARs read, but not the two the project holds itself.
pkgs=$(for m in "$target"/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done \
    | grep -vx 'androidx.cardview\|androidx.lifecycle.viewmodel.savedstate' | sort -u | tr '\n' ':')
pkgs="${pkgs}org.litepal:androidx.media:com.bytedance.sdk.openadsdk"
# aapt refuses the voice packs' (Chinese) file names: it skips them and they are added, uncompressed
# for openFd, to the package afterwards.
ANDROID_AAPT_IGNORE='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!*.mp3' \
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$target/generated-sources/r" \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -F "$target/resources.ap_"
(cd "$root/src/main" && jar --update --no-compress --file "$target/resources.ap_" assets/audio)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ralmeria.lines.rone
PROPS
