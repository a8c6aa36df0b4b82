#!/bin/bash
# Called by maven-antrun-plugin (generate-sources), after dependency:copy-dependencies.
#   $1 = ${project.build.directory}  $2 = app package  $3 = framework-res.apk
set -euo pipefail
T=$1; PKG=$2; FW=$3
BASE=$(pwd)
AARS=$T/aars; CLASSES=$T/classes; GEN=$T/generated-sources/r; OUT=$T/aapt
CFG=$T/generated-test-resources/aapt/com/android/tools
mkdir -p "$CLASSES" "$GEN" "$OUT" "$CFG"

# 0. explode every copied .aar into its own folder (once)
for a in "$T"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  [ -d "$AARS/$n" ] || { mkdir -p "$AARS/$n" && unzip -qo "$a" -d "$AARS/$n"; }
done

# aapt v1 does not know the 'navigation' resource type ("invalid resource directory name"):
# stage app res, move res/navigation*/ -> res/xml*/ and rewrite @navigation/ -> @xml/
APPRES=$T/app-res
rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
NAV=()
for nd in "$APPRES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$APPRES/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do NAV+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
if [ ${#NAV[@]} -gt 0 ]; then
  grep -rlZ '@navigation/' "$APPRES" | xargs -0 -r sed -i 's#@navigation/#@xml/#g' || true
fi

RES_ARGS=(-S "$APPRES")
PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  # 1. aar classes (+ bundled libs) -> target/classes (already on kotlinc/javac/surefire classpath)
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
  # 2. library resources
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # framework-res is API 29: drop resource dirs qualified for API 30+ (Robolectric falls back to the defaults)
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    RES_ARGS+=(-S "$d/res")
  fi
  # 3. an R class for every library that has resources (R.txt non-empty)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
# rewrite aapt2-only constructs in the (staged) app res + library res (see fix-res.pl)
LIBRES=(); for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do LIBRES+=("${RES_ARGS[$i]}"); done
perl "$BASE/build-tools/fix-res.pl" "${LIBRES[@]}"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
set +x

# drop aapt's javadoc from the 1 + N identical R.java files (74 MB -> 17 MB; faster kotlinc/javac)
find "$GEN" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'

# Robolectric 4.18.1 (binary resources) reads only these 3 keys from com/android/tools/test_config.properties
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
