#!/usr/bin/env bash
# android-res.sh TARGET_DIR APP_PACKAGE MERGER_CLASSPATH  (run by maven-antrun-plugin in generate-sources)
# Expects maven-dependency-plugin to have copied every AAR under TARGET_DIR/aar-files (repository layout).
#  1. AAR classes.jar + libs/*.jar        -> TARGET/classes        (so javac, kotlinc and surefire see them)
#  2. AAR res/ filtered for aapt v1/API 29 -> TARGET/aar-res
#  3. aapt: R.java (app + every library package) -> TARGET/generated-sources/r, resources -> TARGET/android/resources.ap_
#  4. AGP's manifest merger (jar from Maven)       -> TARGET/android/AndroidManifest.xml
#  5. Robolectric's com/android/tools/test_config.properties -> TARGET/generated-test-resources/robolectric
set -euo pipefail
T=$1 PKG=$2 MCP=$3
BASE=$(cd "$(dirname "$0")/.." && pwd)
AARS=$T/aars RES=$T/aar-res GEN=$T/generated-sources/r OUT=$T/android
TR=$T/generated-test-resources/robolectric/com/android/tools
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=29   # what Debian's framework-res.apk knows
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-res.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$T/classes" "$GEN" "$OUT/assets" "$TR" "$RES" "$AARS"

# 0. unzip each .aar copied by maven-dependency-plugin (copy-dependencies, repository layout)
while IFS= read -r aar; do
  d=$AARS/${aar#$T/aar-files/}; d=${d%.aar}
  [ -f "$d.done" ] && [ "$d.done" -nt "$aar" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; touch "$d.done"
done < <(find "$T/aar-files" -name '*.aar' | sort)

# 1. classes (a stamp per AAR keeps re-runs fast)
while IFS= read -r jar; do
  stamp=$jar.unpacked
  [ "$stamp" -nt "$jar" ] && continue
  unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  touch "$stamp"
done < <(find "$AARS" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort)

# 2. res dirs, packages, manifests, assets
S_ARGS=() PKGS=() LIBMF=()
mkdir -p "$RES/_compat/values"
cat > "$RES/_compat/values/compat.xml" <<'EOF'
<resources>
  <!-- stands in for android:lStar (API 31): keeps the R field name ColorStateListItem_android_lStar -->
  <attr name="android_lStar" format="float"/>
</resources>
EOF
while IFS= read -r mf; do
  d=$(dirname "$mf") rel=${mf#$AARS/}; rel=$(dirname "$rel")
  LIBMF+=("$mf")
  p=$(grep -o 'package="[^"]*"' "$mf" | head -1 | cut -d'"' -f2)
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  [ -n "$p" ] && PKGS+=("$p")
  dst=$RES/$rel
  if [ ! -f "$dst.done" ] || [ "$d/res" -nt "$dst.done" ]; then
    rm -rf "$dst"; mkdir -p "$dst"; cp -r "$d/res" "$dst/"
    # qualifier folders for APIs newer than the framework we link against are never needed by aapt v1
    find "$dst/res" -mindepth 1 -maxdepth 1 -type d | while read -r q; do
      v=$(basename "$q" | grep -oE -- '-v[0-9]+' | tr -d -- '-v' || true)
      if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then rm -rf "$q"; fi
    done
    perl "$BASE/build/aar-res-fix.pl" "$dst/res"
    touch "$dst.done"
  fi
  S_ARGS+=(-S "$dst/res")
done < <(find "$AARS" -name AndroidManifest.xml | sort)
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
# aapt v1 wants an id declared before a layout uses @id/x (aapt2 does not): declare every id up front
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$RES" --include='*.xml' 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$RES/_compat/values/ids.xml"

# 4. manifest merge (AGP's merger; libraries' providers/receivers/meta-data, ${applicationId})
java -cp "$MCP" com.android.manifmerger.Merger --main "$BASE/src/main/AndroidManifest.xml" \
  --libs "$(IFS=:; echo "${LIBMF[*]}")" --property "PACKAGE=$PKG" \
  --out "$OUT/AndroidManifest.xml" > "$OUT/merger.log" 2>&1 || { cat "$OUT/merger.log" >&2; exit 1; }

# 3. aapt v1: app res first (wins), then the compat attr, then libraries
# the app's own R packages: every X.R that the sources in the build import or name, less those with an R.java of their own
SRC=$T/src-main
OWN=$( {
  grep -rhoE '^import +[a-z][A-Za-z0-9_.]*\.R(\.[a-z]+)?;?[[:space:]]*$' -R "$SRC" 2>/dev/null | sed -E 's/^import +//; s/;?[[:space:]]*$//; s/\.R(\.[a-z]+)?$//' || true
  grep -rhoE '\b[a-z][a-z0-9_]*(\.[A-Za-z][A-Za-z0-9_]*)*\.R\.(anim|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|plurals|raw|string|style|styleable|xml)\.' -R "$SRC" 2>/dev/null | sed -E 's/\.R\.[a-z]+\.$//' || true
  # a bare R in a file that imports none: the file's own package
  grep -rlE '(^|[^A-Za-z0-9_.])R\.(anim|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|plurals|raw|string|style|styleable|xml)\.' -R "$SRC" 2>/dev/null \
    | xargs -r grep -LE '^import +[A-Za-z0-9_.]+\.R;?[[:space:]]*$' | xargs -r grep -hoE '^package +[A-Za-z0-9_.]+' | sed -E 's/^package +//' || true
  } | grep -vx android | sort -u)
HAVE=$(find -L "$SRC" -name R.java 2>/dev/null | sed -E "s#^$SRC/##; s#/R\.java\$##; s#/#.#g" | sort -u)
EXTRA=$(printf '%s\n' "${PKGS[@]}" $OWN | grep -vx "$PKG" | sort -u | comm -23 - <(printf '%s\n' $HAVE | sort -u) | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" -S "$RES/_compat" "${S_ARGS[@]}" \
  -A "$OUT/assets" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"

# 5. Robolectric reads this from the test class path
cat > "$TR/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$PKG
EOF
