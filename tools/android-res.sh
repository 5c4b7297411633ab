#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin in phase generate-sources).
# Input : target/aar/main.txt, target/aar/test.txt -- ':'-separated paths of the AARs, written by
#         maven-dependency-plugin:build-classpath (includeTypes=aar) in phase initialize,
#         in Maven's resolution order (a library before its dependencies).
# Output: target/aar/{main,test}/NNN-<name>/   every AAR unzipped
#         target/classes                        + classes.jar and libs/*.jar of every main AAR
#         target/test-classes                   + classes.jar and libs/*.jar of every test-scope AAR
#                                                 (e.g. androidx.test:monitor, needed by Robolectric)
#         target/generated-sources/r            R.java of the app package and of every AAR package
#         target/resources.ap_                  compiled resources, read by Robolectric
#                                                 (see src/test/resources-filtered/com/android/tools/test_config.properties)
# Needs : aapt (aapt1) + framework-res.apk: Debian packages aapt, android-framework-res.
set -euo pipefail

BASEDIR=${1:?usage: android-res.sh BASEDIR TARGETDIR}
TARGET=${2:?usage: android-res.sh BASEDIR TARGETDIR}
APP_MANIFEST=${APP_MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_MAIN=$TARGET/aar/main
AAR_TEST=$TARGET/aar/test
GEN=$TARGET/generated-sources/r

log() { echo "[android-res] $*"; }

# --- tools: install the two Debian packages if missing (root + apt-get only) -------------------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1 && [ -z "${ANDROID_RES_NO_APT:-}" ]; then
    log "installing Debian packages aapt android-framework-res"
    apt-get update -qq >/dev/null
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  fi
  if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
    echo "[android-res] ERROR: need aapt and $FRAMEWORK_RES: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

unzip_to() { # $1 = zip file, $2 = directory
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1 && [ -z "${ANDROID_RES_USE_JAR:-}" ]; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

# --- 0. unzip every AAR, keeping Maven's order in the directory names -------------------------
unpack_aars() { # $1 = list file, $2 = output dir
  rm -rf "$2"
  mkdir -p "$2"
  [ -s "$1" ] || return 0
  local i=0 aar
  # the list has no trailing newline: the echo makes 'read' see the last entry too
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    unzip_to "$aar" "$2/$(printf '%03d' "$i")-$(basename "$aar" .aar)"
  done
}
unpack_aars "$TARGET/aar/main.txt" "$AAR_MAIN"
unpack_aars "$TARGET/aar/test.txt" "$AAR_TEST"
# apklibs (ViewPagerIndicator): sources to compile, res for aapt; their bundled support jar is skipped
APKLIB=$TARGET/aar/apklib
unpack_aars "$TARGET/aar/apklib.txt" "$APKLIB"
rm -rf "$TARGET/generated-sources/apklib"
mkdir -p "$TARGET/generated-sources/apklib"
for src in "$APKLIB"/*/src; do
  [ -d "$src" ] && cp -r "$src"/. "$TARGET/generated-sources/apklib/"
done
# IcsLinearLayout's private hasDividerBeforeChildAt clashes with the protected one of newer LinearLayouts
ics=$TARGET/generated-sources/apklib/com/viewpagerindicator/IcsLinearLayout.java
[ -f "$ics" ] && sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' "$ics"

# --- 1. AAR classes onto the class path (target/classes is on the compile and test class path).
#        META-INF/*.kotlin_module must come along: Kotlin finds top-level functions through it.
extract_classes() { # $1 = dir of unpacked AARs, $2 = class output dir
  mkdir -p "$2"
  find "$1" -mindepth 2 \( -path '*/classes.jar' -o -path '*/libs/*.jar' \) -type f | sort |
    while read -r jar; do unzip_to "$jar" "$2"; done
}
extract_classes "$AAR_MAIN" "$TARGET/classes"
extract_classes "$AAR_TEST" "$TARGET/test-classes"

# --- 2. resources and assets: the app's first (they win), then each AAR's in Maven's order -----
res_args=(-S "$APP_RES")
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
pkgs=()
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP_MANIFEST" | head -1)
while read -r manifest; do
  [ -n "$manifest" ] || continue
  dir=$(dirname "$manifest")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "$dir/assets")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
done < <(find "$AAR_MAIN" "$APKLIB" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort)
# the in-tree libraries read R from their own packages
pkgs+=(com.dranolio.core.user com.dranolio.core.util com.dranolio.rateapp)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

extra_args=()
[ -n "$extra" ] && extra_args=(--extra-packages "$extra")

rm -rf "$GEN"
mkdir -p "$GEN"
# --auto-add-overlay: resources only in a later -S dir (library) are added, not rejected.
# --no-version-vectors: leave vector drawables alone (support-lib vectors; as AGP with useSupportLibrary).
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP_MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" "${extra_args[@]}" \
  -F "$TARGET/resources.ap_"
log "assets: $(( ${#asset_args[@]} / 2 )) dirs; R.java for $app_pkg + $(echo "$extra" | tr : "\n" | grep -c . || true) AAR packages, $(( ${#res_args[@]} / 2 )) res dirs -> $TARGET/resources.ap_"
