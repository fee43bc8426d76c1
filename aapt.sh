#!/bin/sh
# Unpacks the support library's AARs from target/aar (Maven puts no AAR on a class path): their
# classes go into target/classes for javac and the tests, their resources go beside the app's to
# aapt, which makes R for the app and for each library package, and the resource apk.
# Argument: the framework resources (framework-res.apk).
set -e
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/classes" "$target/generated-sources/r"
resources="-S src/main/res"
packages=""
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
    [ -d "$dir/res" ] && resources="$resources -S $dir/res"
    [ -s "$dir/R.txt" ] && packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
    $resources -I "$1" --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | paste -sd:)" \
    -F "$target/UrduSadPoetry.apk"
