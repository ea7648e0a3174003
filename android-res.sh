#!/usr/bin/env bash
# Part of the build (run by Maven before compiling): unpacks the AndroidX AARs that Maven copied,
# puts their classes on the class paths, and runs Debian's aapt once over the app's resources and
# theirs, giving R.java for the app and each library and the resource apk that Robolectric loads.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
packages=()
for aar in "$t"/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-x/$name"
    unzip -q -o "$aar" -d "$dir"
    # AARs of the test scope alone (androidx.test) go to the test class path.
    out="$t/test-classes"
    [ -f "$t/aar/$name.aar" ] && out="$t/classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects <id name="x"/>, and framework 29 has no android:lStar (core reads the
        # styleable field ColorStateListItem_android_lStar, so it stays as a local attr).
        find "$dir/res" -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -J "$t/generated-sources/r" -F "$t/resources.apk" \
    --extra-packages "$extra"
echo "android_resource_apk=$PWD/$t/resources.apk" > "$t/test-classes/com/android/tools/test_config.properties"
