#!/bin/sh
# Run by Maven at generate-sources: unpacks the AARs that Maven copied into target/aar, puts their
# classes into target/classes, then has Debian's aapt make R (the app's and the libraries') and the
# resource apk target/app.ap_ that Robolectric reads.
set -e
cd "$(dirname "$0")"
unpacked=target/aar-unpacked
rm -rf "$unpacked"
mkdir -p "$unpacked" target/classes target/generated-sources/r
libraryRes=""
packages=""
for aar in target/aar/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects the <id name="..."/> shorthand that some AARs use.
        find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        libraryRes="$libraryRes -S $dir/res"
        packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $libraryRes \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.ap_ --extra-packages "$packages"
