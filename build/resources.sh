#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): unpacks the AAR dependencies, jetifies SmartRefreshLayout,
# puts their classes on the class paths and runs aapt for R and the resource apk that Robolectric reads.
# Arguments: <jetifier class path> <framework-res.apk>
set -euo pipefail
JCP=$1
FRAMEWORK=$2
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 aar dir, $2 classes dir
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        d=$T/aar/$(basename "$f" .aar)
        if [ ! -d "$d" ]; then
            mkdir -p "$d" && unzip -qo "$f" -d "$d"
            # aapt 10 rejects <id name=".."/> in values
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
            case "$d" in
                */refresh-*)
                    mv "$d/classes.jar" "$d/classes-support.jar"
                    java -cp "$JCP" Jetify "$d/classes-support.jar" "$d/classes.jar" ;;
            esac
            for j in "$d/classes.jar" "$d"/libs/*.jar; do
                [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
            done
            touch $T/aar/.changed
        fi
    done
}
unpack $T/aars/main $T/classes
unpack $T/aars/test $T/test-classes

# aapt: skip when no input changed
stamp=$T/resources.ap_
if [ -f $stamp ] && [ ! -e $T/aar/.changed ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets -newer $stamp 2>/dev/null | head -1)" ]; then
    exit 0
fi
args=()
pkgs=()
for d in $T/aar/*/; do
    [ -f "$d/AndroidManifest.xml" ] || continue
    case "$(readlink -f "$d")" in */monitor-*) continue ;; esac
    [ -d "$d/res" ] && args+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    [ -n "$p" ] && pkgs+=("$p")
done

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${args[@]}" \
    $( [ -d src/main/assets ] && echo "-A src/main/assets") --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $stamp
rm -f $T/aar/.changed
