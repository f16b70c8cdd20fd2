#!/usr/bin/env bash
# Unpacks every AAR the build depends on, puts its classes where javac and the tests see them, then
# runs Debian's aapt over the app's resources and the AARs' ones: writes com.lorbedor.R and each AAR
# package's R, the resources apk, and the Robolectric test config naming them.
set -euo pipefail
aar_files=$1 aars=$2 classes=$3 rdir=$4 out=$5
here=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$aars" "$classes" "$rdir" "$out/test-classes/com/android/tools"
res_args=() packages=()
for f in "$aar_files"/*.aar; do
    d="$aars/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
        rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
        for jar in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; }
        done
    fi
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
# androidx.test:monitor, which Robolectric brings as an AAR: its classes go to the tests alone
for f in "$out"/test-aar-files/*.aar; do
    [ -f "$f" ] && unzip -q -o -p "$f" classes.jar > "$out/monitor.jar" && unzip -q -o "$out/monitor.jar" -x 'META-INF/*' -d "$out/test-classes"
done
assets=()
[ -d "$here/src/main/assets" ] && assets=(-A "$here/src/main/assets")
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "com.lorbedor.data:${packages[*]}")" \
    -M "$here/src/main/AndroidManifest.xml" -S "$here/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" -F "$out/resources.apk"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.lorbedor
PROPS
