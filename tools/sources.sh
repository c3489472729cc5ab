#!/usr/bin/env bash
# Copies the sources that are built into one folder for kotlinc and javac: src/main/java and
# stubs/ (stand-ins for what cannot be had here), less the files that tools/excluded.txt lists
# (paths under src/main/java that are not in the build yet; the README says why).
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
LIST=$BASE/tools/excluded.txt
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | { grep -vxFf <(grep -v '^#' "$LIST" 2>/dev/null || true) || true; } | xargs -d '\n' -r cp --parents -t "$OUT")
[ -d "$BASE/stubs" ] && (cd "$BASE/stubs" && find . -type f \( -name '*.kt' -o -name '*.java' \) -print0 | xargs -0 -r cp --parents -t "$OUT")
echo "sources: $(find "$OUT" -type f | wc -l) files built, $(grep -vc '^#' "$LIST" 2>/dev/null || echo 0) left out"
python3 "$BASE/tools/routes.py" "$OUT"
