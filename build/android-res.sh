#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied
# every AAR of the build to target/aars.  usage: android-res.sh BASEDIR [MAVEN_REPO]  It
#   1. unpacks the AARs and puts their classes.jar (and libs/*.jar) into target/classes,
#   2. patches the AAR res/ trees for Debian's aapt v1 (build/fixres.py),
#   3. runs aapt: target/aapt/resources.apk + R.txt,
#   4. writes R.java for the app package and each library package (build/rgen.py),
#   5. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
B=$(cd "${1:-.}" && pwd)
T=$B/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$B/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null || { echo "android-res: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }
# AARs whose POM Maven cannot read (dotsindicator's imports an unserved BOM): fetched alone
REPO=${2:-$HOME/.m2/repository}
for gav in com.tbuonomo:dotsindicator:5.1.0; do
  IFS=: read -r g a v <<<"$gav"
  f=$REPO/${g//.//}/$a/$v/$a-$v.aar
  bom=$REPO/androidx/compose/compose-bom/2024.09.02/compose-bom-2024.09.02.pom
  if [ ! -f "$f" ] && [ ! -f "$bom" ]; then
    # the imported BOM is not served: an empty one lets Maven read the AAR's POM
    pom=$(mktemp --suffix=.pom)
    printf '<project><modelVersion>4.0.0</modelVersion><groupId>androidx.compose</groupId><artifactId>compose-bom</artifactId><version>2024.09.02</version><packaging>pom</packaging></project>\n' >"$pom"
    mvn -B -q install:install-file -Dfile="$pom" -DpomFile="$pom" -Dmaven.repo.local="$REPO" >&2
    rm -f "$pom"
  fi
  [ -f "$f" ] || mvn -B -q dependency:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false -Dmaven.repo.local="$REPO" >&2
  mkdir -p "$T/aars"; cp -p "$f" "$T/aars/$g.$a-$v.aar"
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

stamp=$T/aapt/.stamp
newer=$(find "$T/aars" "$B/src/main/res" "$B/src/main/assets" "$MANIFEST" "$B/build" -newer "$stamp" -print -quit 2>/dev/null || true)
if [ -f "$stamp" ] && [ -z "$newer" ] && [ -f "$T/classes/.aar-classes" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. unpack AARs; their classes.jar and libs/*.jar into target/classes
n=$(python3 - "$T" <<'PY'
import glob, io, os, sys, zipfile
t = sys.argv[1]
aars = sorted(glob.glob(os.path.join(t, 'aars', '*.aar')))
for f in aars:
    d = os.path.join(t, 'aar', os.path.basename(f)[:-4])
    with zipfile.ZipFile(f) as z:
        z.extractall(d)
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as cj:
                    for e in cj.infolist():
                        if not e.is_dir() and e.filename != 'META-INF/MANIFEST.MF':
                            cj.extract(e, os.path.join(t, 'classes'))
print(len(aars))
PY
)
touch "$T/classes/.aar-classes"

# 2. resource overlay order: app first, then libraries (material/appcompat before the rest)
order=$( (ls -d "$T"/aar/com.google.android.material.* "$T"/aar/androidx.appcompat.* 2>/dev/null; ls -d "$T"/aar/*) | awk '!seen[$0]++')
resdirs=(); pkgs=()
for d in $order; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs+=("$p=$d/R.txt")
  [ -d "$d/res" ] && resdirs+=("$d/res")
done
python3 "$B/build/fixres.py" "$T/aapt/libres" "${resdirs[@]}"

# 3. aapt: framework stub (public API 30-35 symbols) + resources apk
"$AAPT" package -f -x -M "$B/build/framework-stub/AndroidManifest.xml" -S "$B/build/framework-stub/res" \
  -F "$T/aapt/framework-stub.apk" 2>&1 | grep -v '^ResourceType W' || true
S=(-S "$B/src/main/res"); i=0
for r in "${resdirs[@]}"; do S+=(-S "$T/aapt/libres/$i/res"); i=$((i+1)); done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
mkdir -p "$T/aapt/r-aapt"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S[@]}" "${A[@]}" \
  -I "$FW" -I "$T/aapt/framework-stub.apk" \
  --min-sdk-version 23 --target-sdk-version 35 \
  -J "$T/aapt/r-aapt" --output-text-symbols "$T/aapt" \
  -F "$T/aapt/resources.apk" > "$T/aapt/aapt.log" 2>&1 || { grep -v 'ResourceType W\|Package not found for resource' "$T/aapt/aapt.log" >&2; exit 1; }

# 4. R classes
python3 "$B/build/rgen.py" "$T/generated-sources/r" "$T/aapt/R.txt" "$APP_PKG" "${pkgs[@]}"

# 5. Robolectric's build-system config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/aapt/resources.apk
android_custom_package=$APP_PKG
EOF
touch "$stamp"
echo "android-res: $n AARs, ${#resdirs[@]} res dirs, package $APP_PKG"
