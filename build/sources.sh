#!/usr/bin/env bash
# sources.sh TARGET_DIR: the include list (build/include/*.txt, one path under src/main/java a line, or a path
# stubs/src/main/java/... for a stand-in, '#' comments) becomes TARGET/src-main, a tree of links that kotlinc and
# javac compile. Files not listed stay out of the build.
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=$T/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cat "$BASE"/build/include/*.txt 2>/dev/null | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | { grep -v '^$' || true; } | sort -u |
while IFS= read -r f; do
  case $f in stubs/*) src=$BASE/$f; f=${f#stubs/src/main/java/};; *) src=$BASE/src/main/java/$f;; esac
  [ -f "$src" ] || { echo "sources.sh: listed but missing: $src" >&2; exit 1; }
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$src" "$OUT/$f"
done
echo "sources.sh: $(find "$OUT" -type l | wc -l) files in the build"
