#!/usr/bin/env bash
# Compiles the given source files (.java; .kt with --kotlin) against the libraries, the generated R, stubs/src and
# every other source (as reference only) into a scratch folder, and prints the errors found in the given files.
# For work in progress; the staged list is kept by build/stage.py.   usage: bash build/check.sh FILE...
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/stage-cp.txt ] || mvn -B -q dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/stage-cp.txt >/dev/null
cp="$(cat target/stage-cp.txt)$(printf ':%s' target/aars/*/classes.jar):target/base-kotlin"
out=$(mktemp -d)
files=()
for f in "$@"; do files+=("$(realpath "$f")"); done
javac -J-Xmx3g -nowarn -proc:none -encoding UTF-8 -implicit:none -Xmaxerrs 100000 -source 8 -target 8 -d "$out" \
  -cp "$cp" -sourcepath src/main/java:stubs/src:target/generated-sources/r "${files[@]}" > "$out/log" 2>&1
python3 - "$out/log" "${files[@]}" <<'PY'
import re, sys
log = open(sys.argv[1]).read().split('\n')
mine = set(sys.argv[2:])
show, n_other, n_mine = False, 0, 0
for line in log:
    m = re.match(r'^(\S+\.java):\d+: error:', line)
    if m:
        show = m.group(1) in mine
        n_mine += show
        n_other += not show
    elif re.match(r'^\S+\.java:\d+: warning:', line) or line.startswith(('Note:', 'warning:')):
        show = False
    if show:
        print(line)
print(f'{n_mine} errors in the given files, {n_other} in other files (not shown)')
PY
rm -rf "$out"
