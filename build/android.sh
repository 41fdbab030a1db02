#!/usr/bin/env bash
# Android steps of the Maven build (run by maven-antrun at generate-sources), with Debian's aapt:
#  1. stages the sources that compile: src/main/java and stubs/, less the paths in build/excluded-sources.txt;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aar: classes onto target/classes, res for aapt;
#  3. aapt makes R (com.taltelor.evolve and each library package) and the resource APK that Robolectric loads,
#     with the app's assets (src/main/assets) in it as Android packages them.
set -euo pipefail
T=$1
EXCLUDES=${2:-$(dirname "$0")/excluded-sources.txt}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$T/src"
mkdir -p "$T/src/main" "$T/src/r" "$T/classes" "$T/test-classes/com/android/tools"
cp -r "$ROOT/src/main/java/." "$T/src/main/"
[ -d "$ROOT/stubs" ] && cp -r "$ROOT/stubs" "$T/src/stubs"
awk '!/^[[:space:]]*#/ && NF {print $1}' "$EXCLUDES" | while read -r path; do
  case "$path" in
    stubs/*) rm -f "$T/src/$path" ;;
    *) rm -f "$T/src/main/$path" ;;
  esac
done

# 2. AARs
packages=()
res_args=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads the Android 10 framework: put each @macro/ reference's value in its place, drop what it does not know
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
      macros=$(cat "$dir"/res/values*/*.xml | sed -n -E 's|.*<macro name="([^"]*)">([^<]*)</macro>.*|s#@macro/\1<#\2<#g;s#@macro/\1"#\2"#g|p' || true)
      [ -n "$macros" ] && find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E "$macros"
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e '/<macro /d' \
        -e '/<attr name="android:lStar"\/>/d' \
        -e '/<attr format="float" name="lStar"\/>/d' \
        -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen">\2<\/item>/'
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's/ (android|app):lStar="[^"]*"//g'
      # an android: attribute takes no format of its own (constraintlayout gives translationX/Y/Z one);
      # a layout may name an id before the line that adds it
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/' \
        -e 's/"@id\//"@+id\//g'
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. R and the resource APK
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${res_args[@]}" \
  -A "$ROOT/src/main/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$T/src/r" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.taltelor.evolve
EOF
