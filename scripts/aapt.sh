#!/bin/bash
# Unpacks the AAR dependencies (their classes go into target/classes) and makes R and the
# resource apk that Robolectric loads with Debian's aapt. Usage: scripts/aapt.sh target/android
# Without an argument it only installs aapt and the framework resources where they are missing.
set -e
out=$1
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $fw ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
[ -n "$out" ] || exit 0
classes=$(dirname "$out")/classes
mkdir -p "$classes" "$out/gen" "$out/aars"
res=(-S src/main/res) packages=()
for aar in $(tr ':' ' ' < "$out/aars.txt"); do
    dir=$out/aars/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        # aapt v1 reads neither of these aapt2 forms
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -d "$dir/res" ] || [ -f "$dir/R.txt" ]; then
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
    fi
done
# aapt v1 resolves @id/x only after @+id/x: declare every @+id first, at the lowest priority
ids=$out/ids/values
mkdir -p "$ids"
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res[@]/#-S/}" 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > "$ids/ids.xml"
res+=(-S "$out/ids")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw "${res[@]}" \
    -A src/main/assets -J "$out/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$out/resources.ap_"
