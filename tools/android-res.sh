#!/usr/bin/env bash
# Turns the AARs that Maven resolved into what javac, aapt and Robolectric need.
# Run by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build dir> [aapt2|aapt]
# Reads  <build>/aar/main.txt   compile+runtime AARs, in Maven's order (dependency:build-classpath)
#        <build>/aar/all.txt    the same with test scope added
# Writes <build>/classes/       classes.jar + libs/*.jar of every main AAR
#        <build>/test-classes/  classes of test-only AARs (androidx.test:monitor, ...)
#        <build>/generated-sources/aapt/  R.java for the app and each library package that has resources
#        <build>/app-resources.apk        resources.arsc + compiled XML + manifest + assets
#        <build>/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd); TOOL=${3:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APK=$OUT/app-resources.apk; GEN=$OUT/generated-sources/aapt
for tool in "$TOOL" unzip; do
  command -v "$tool" >/dev/null || { echo "missing $tool: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(manifest_package "$MANIFEST")

rm -rf "$OUT/aar/x" "$GEN"
mkdir -p "$OUT/aar/x" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$GEN"
IFS=':' read -r -a MAIN <<< "$(cat "$OUT/aar/main.txt")"
IFS=':' read -r -a ALL  <<< "$(cat "$OUT/aar/all.txt")"

RES_DIRS=(); PKGS=(); n=0
for aar in "${ALL[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n+1)); d=$OUT/aar/x/$(printf %03d $n)-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  dest=$OUT/test-classes; is_main=no
  for m in "${MAIN[@]}"; do [ "$m" = "$aar" ] && { dest=$OUT/classes; is_main=yes; break; }; done
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  [ $is_main = yes ] || continue                                   # test-only AARs: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_DIRS+=("$d/res"); fi   # Maven order: dependents first
  if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then PKGS+=("$(manifest_package "$d/AndroidManifest.xml")"); fi
done
# the served SmartRefreshLayout is compiled against the support library: point it at androidx
java -cp "$(cat "$OUT/aar/asm.txt")" "$BASE/tools/Jetify.java" "$OUT/classes/com/scwang"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

if [ "$TOOL" = aapt2 ]; then
  # compile each res dir, link them as overlays: lowest priority (deepest dependency) first, the app last
  FLAT=$OUT/aar/flat; rm -rf "$FLAT"; mkdir -p "$FLAT"; OVERLAYS=()
  for ((k=${#RES_DIRS[@]}-1; k>=0; k--)); do
    aapt2 compile --dir "${RES_DIRS[k]}" -o "$FLAT/$k.zip"; OVERLAYS+=(-R "$FLAT/$k.zip")
  done
  aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
  aapt2 link -o "$APK" -I "$FRAMEWORK" --manifest "$MANIFEST" "${ASSETS[@]}" --auto-add-overlay \
    "${OVERLAYS[@]}" -R "$FLAT/app.zip" --java "$GEN" --extra-packages "$EXTRA"
else
  # aapt v1: with several -S the first (the app) wins, so Maven's order (dependents first) follows it
  S=(); for r in "${RES_DIRS[@]}"; do S+=(-S "$r"); done
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$BASE/src/main/res" "${S[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$APK"
fi

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "android-res ($TOOL): $n AARs, ${#RES_DIRS[@]} res dirs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
