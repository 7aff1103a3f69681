#!/usr/bin/env bash
# Android preparation step of the Maven build (exec-maven-plugin, phase generate-sources).
# Needs: bash, unzip, python3, the JDK (java, javac, jar) and Debian's `aapt` (apt-get install aapt).
#
#  1. unpacks every AAR that Maven resolved (lists from dependency:build-classpath in
#     target/android/aars-main.txt and aars-all.txt) into target/android/aars/NNN-name/,
#  2. extracts every AAR's classes.jar (+ libs/*.jar) into target/classes, which is on the
#     class path of kotlinc, javac and surefire (test-only AARs such as androidx.test:monitor
#     from Robolectric too: an AAR that is on no class path is invisible),
#  3. rewrites AAPT2-only syntax in the AARs' res/ for aapt 1 (build/aapt1-compat.py),
#  4. runs aapt once over src/main/res + every main AAR's res/: R.java for the app package
#     the extra app packages and every library package (same ids everywhere) into
#     target/generated-sources/r, and target/android/resources.ap_ (resources + manifest),
#  5. writes com/android/tools/test_config.properties for Robolectric (binary resources),
#  6. builds target/android/kae/kotlin-android-extensions-shim.jar for kotlinc -Xplugin: the
#     real kotlin-android-extensions plugin, relocated for kotlin-compiler (Relocate.java),
#     with build/kae-shim/src's registrar instead of its own (which reports an error).
#
# Usage: android-prepare.sh BASEDIR BUILD_DIR AAPT_FRAMEWORK_JAR MIN_SDK TARGET_SDK
#        environment ANDROID_EXTRA_PACKAGES (may be empty): colon-separated app packages that
#        get the app's full R too, e.g. com.valdato.modulecommon:com.valdato.moduleuser
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
BUILD=$2            # ${project.build.directory}
FRAMEWORK=$3        # jar/apk with the framework's resources.arsc, for aapt -I
MIN_SDK=$4
TARGET_SDK=$5
EXTRA_APP_PKGS=${ANDROID_EXTRA_PACKAGES:-}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
[ -d "$ASSETS" ] || ASSETS=
OUT=$BUILD/android
GEN_R=$BUILD/generated-sources/r
GEN_TEST_RES=$BUILD/generated-test-resources/android

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework resources not found: $FRAMEWORK" >&2; exit 1; }

CLASSES=$BUILD/classes
rm -rf "$OUT/aars" "$GEN_R" "$GEN_TEST_RES"
mkdir -p "$OUT/aars" "$CLASSES" "$GEN_R" "$GEN_TEST_RES/com/android/tools"

# lists written by maven-dependency-plugin build-classpath (one path per line)
read_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^[[:space:]]*$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aars-main.txt")
mapfile -t ALL_AARS < <(read_list "$OUT/aars-all.txt")

# unzip exits 11 when a requested pattern matches nothing (AAR without res/ or libs/);
# its "caution: ... not matched" chatter is only shown on a real failure
unz() {
  local err rc=0
  err=$(unzip -qq "$@" 2>&1 >/dev/null) || rc=$?
  if [ $rc -ne 0 ] && [ $rc -ne 11 ]; then echo "$err" >&2; return $rc; fi
}

# add one jar's classes to a directory (-o: a rebuild without clean refreshes them)
add_classes() { # jar dir
  unz -o "$1" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' \
      'module-info.class' 'META-INF/versions/*/module-info.class'
}

RES_ARGS=()
LIB_PKGS=()   # library packages without R.txt: full R through aapt --extra-packages
LIB_R=()      # package=R.txt of the others: slim R through gen-lib-r.py
i=0
is_main() { local a; for a in "${MAIN_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

for aar in "${ALL_AARS[@]}"; do
  i=$((i + 1))
  name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
  dir=$OUT/aars/$name
  mkdir -p "$dir"
  unz -o "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt'
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && add_classes "$jar" "$CLASSES"
  done
  if is_main "$aar"; then
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then LIB_R+=("$pkg=$dir/R.txt")   # slim R, below
    elif [ -n "$pkg" ] && [ ! -f "$dir/R.txt" ]; then LIB_PKGS+=("$pkg"); fi    # old AAR: full R
  fi
done

# AAPT2-only syntax in the AARs' res (<id>, <macro>, duplicate styleable attrs) -> aapt1
AAR_RES_DIRS=()
for ((k = 1; k < ${#RES_ARGS[@]}; k += 2)); do AAR_RES_DIRS+=("${RES_ARGS[k]}"); done
[ ${#AAR_RES_DIRS[@]} -eq 0 ] || python3 "$BASEDIR/build/aapt1-compat.py" "${AAR_RES_DIRS[@]}"

# --extra-packages: the app's extra packages (+ libraries without R.txt), not the app package
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)
EXTRA=$( { printf '%s\n' "${LIB_PKGS[@]}"; tr ':' '\n' <<<"$EXTRA_APP_PKGS"; } \
         | sed '/^$/d' | { grep -vx "$APP_PKG" || true; } | sort -u | paste -sd: -)
# a library package that is also an app package keeps the app's full R
APP_PKGS=":$APP_PKG:$EXTRA:"
SLIM_R=()
for entry in "${LIB_R[@]}"; do
  case "$APP_PKGS" in *":${entry%%=*}:"*) ;; *) SLIM_R+=("$entry") ;; esac
done

echo "[android-prepare] ${#ALL_AARS[@]} AARs (${#MAIN_AARS[@]} main), $(( ${#RES_ARGS[@]} / 2 )) AAR res folders"
echo "[android-prepare] R classes: $APP_PKG + extra packages ${EXTRA:-none} (full), ${#SLIM_R[@]} library packages (own symbols only)"

# -S order = priority: the app's res first, then the AARs in Maven's resolution order
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MANIFEST" -S "$APP_RES" "${RES_ARGS[@]}" \
  ${ASSETS:+-A "$ASSETS"} \
  -I "$FRAMEWORK" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$OUT" \
  -J "$GEN_R" -F "$OUT/resources.ap_"
# library R classes: only each library's own symbols (its R.txt), ids from the app's R.txt
[ ${#SLIM_R[@]} -eq 0 ] || python3 "$BASEDIR/build/gen-lib-r.py" "$OUT/R.txt" "$GEN_R" "${SLIM_R[@]}"

# Robolectric: binary resources from the .ap_ built above
cat > "$GEN_TEST_RES/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
EOF
echo "[android-prepare] R.java in $GEN_R, resources in $OUT/resources.ap_"

# kotlin-android-extensions for kotlin-maven-plugin (jars copied by dependency:copy):
# relocated from the embeddable compiler's shaded intellij package to kotlin-compiler's,
# without its own ComponentRegistrar, plus build/kae-shim/src (the stand-in registrar)
KAE=$OUT/kae
rm -rf "$KAE/shim-classes" "$KAE/kotlin-android-extensions-shim.jar"
mkdir -p "$KAE/shim-classes/META-INF/services"
java "$BASEDIR/build/kae-shim/Relocate.java" "$KAE/kotlin-android-extensions.jar" "$KAE/kotlin-android-extensions-shim.jar"
javac --release 8 -nowarn -XDsuppressNotes -d "$KAE/shim-classes" \
  -cp "$KAE/kotlin-compiler.jar:$KAE/kotlin-android-extensions-shim.jar:$KAE/kotlin-stdlib.jar" \
  "$BASEDIR"/build/kae-shim/src/*.java
echo "local.build.kae.SyntheticViewsRegistrar" \
  > "$KAE/shim-classes/META-INF/services/org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar"
jar --update --file "$KAE/kotlin-android-extensions-shim.jar" -C "$KAE/shim-classes" .
echo "[android-prepare] compiler plugin $KAE/kotlin-android-extensions-shim.jar"
