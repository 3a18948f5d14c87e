#!/usr/bin/env bash
# Resource step of the Maven build (exec-maven-plugin, generate-sources), run from the project root:
# unpacks the AARs that maven-dependency-plugin listed (target/aars.txt, target/test-aars.txt), puts their
# classes into target/classes (test-only AARs into target/test-classes), patches a copy of their res/ for
# Debian's aapt v1, and packs src/main/res with them into target/app.apk. The committed R.java keeps its
# numeric ids: they are pinned through a public.xml; aapt writes the library packages' R classes.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/pin" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/pin/res/values" "$T/pin/sym" "$T/generated-sources/r"

unpack() { # $1 list written by build-classpath, $2 class folder; prints each new AAR folder
  tr ':' '\n' < "$1" | while read -r f; do
    [ -n "$f" ] || continue
    d="$T/aar/$(basename "$f" .aar)"
    [ -d "$d" ] && continue
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
    echo "$d"
  done
}
mapfile -t AARS < <(unpack "$T/aars.txt" "$T/classes")
unpack "$T/test-aars.txt" "$T/test-classes" > /dev/null

RES=() PKGS=()
for d in "${AARS[@]}"; do
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  find "$d/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")/$1$2/g;
    s/<dimen name="([^"]+)">([-0-9.]+%p?)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;'
  find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  RES+=(-S "$d/res")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)

# 1st run: which resources exist.
aapt package -f -m -J "$T/pin/sym" --output-text-symbols "$T/pin/sym" -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" -I "$FW" --auto-add-overlay
# Pin every entry of R.java that exists (styleable, attr and anim aside) to its committed value.
python3 - "$T/pin" <<'PY'
import glob, re, sys
pin = sys.argv[1]
have = set()
for line in open(pin + '/sym/R.txt'):
    kind, typ, name = line.split()[:3]
    if typ != 'styleable':
        have.add((typ, name))
dotted = {}  # R.java spells "Theme.X" as Theme_X
for path in glob.glob('src/main/res/values*/*.xml'):
    for name in re.findall(r'name="([^"]+\.[^"]*)"', open(path).read()):
        dotted[name.replace('.', '_')] = name
ids, public, unpinned = [], [], []
typ = None
for line in open('src/main/java/com/ellezo/myapplication/R.java'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        typ = m.group(1)
        continue
    m = re.match(r'\s*public static int (\w+) = (-?\d+);', line)
    if not m or typ == 'styleable':
        continue
    name, value = m.group(1), int(m.group(2))
    if typ == 'id':
        ids.append('<item type="id" name="%s"/>' % name)
    # aapt v1 insists that attr is the first type (0x7f01): the app's attrs (0x7f04 in R.java) and anims (0x7f01)
    # stay unpinned; no Java code reads their ids.
    if typ == 'id' or (typ not in ('attr', 'anim') and (typ, name) in have):
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, dotted.get(name, name), value))
    else:
        unpinned.append(typ + '/' + name)
open(pin + '/res/values/ids.xml', 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(ids))
open(pin + '/res/values/public.xml', 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(public))
open(pin + '/unpinned.txt', 'w').write('\n'.join(unpinned) + '\n')
PY
# 2nd run: the apk and the R classes.
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S "$T/pin/res" -S src/main/res \
  "${RES[@]}" -I "$FW" --auto-add-overlay --non-constant-id --extra-packages "$EXTRA" "${ASSETS[@]}" -F "$T/app.apk"
rm -f "$T/generated-sources/r/com/ellezo/myapplication/R.java"
