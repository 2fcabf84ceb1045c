#!/usr/bin/env bash
# Makes R.java for the app and each library with resources, and the resource package Robolectric reads.
# Usage: aapt.sh <src/main> <unpacked AAR folder> <target folder>
set -eu
main=$1; aar=$2; out=$3
mkdir -p "$out/generated-sources/r"
args=(-S "$main/res")
pkgs=()
# Dependents before their dependencies: the first -S wins.
for lib in com.journeyapps.zxing-android-embedded de.hdodenhof.circleimageview com.makeramen.roundedimageview \
    com.ramotion.foldingcell.folding-cell com.android.support.design com.android.support.appcompat-v7 \
    com.android.support.recyclerview-v7 com.android.support.cardview-v7 com.android.support.coordinatorlayout \
    com.android.support.transition com.android.support.support-media-compat com.android.support.support-compat; do
  args+=(-S "$aar/$lib/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/$lib/AndroidManifest.xml" | head -n 1)")
done
pkgs+=(androidx.core)
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
