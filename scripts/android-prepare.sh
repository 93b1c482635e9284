#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): expands the AARs that Maven lists into the class
# folders, makes R with Debian's aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
compile_list=$(tr ':' '\n' < "$target/aar-compile.txt")
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/android" "$target/generated-sources/r"

res_dirs=()
packages=(vn.app.base)
n=0
for aar in $(tr ':' '\n' < "$target/aar-test.txt"); do
    n=$((n + 1))
    dir="$target/aar/$n"
    classes="$target/test-classes"
    grep -qxF "$aar" <<< "$compile_list" && classes="$target/classes"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # A jar holding only META-INF (support-v4) makes unzip exit 11
            [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; }
        done
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_dirs[@]}" -A src/main/assets -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/android/resources.apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/android/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=co.brasazo.qhtv
PROPS
