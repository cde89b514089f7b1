#!/usr/bin/env bash
# Compiles the given source files (.java; .kt with --kotlin) against the libraries, the generated R, stubs/src and
# every other source (as reference only) into a scratch folder, and prints the errors found in the given files.
# For work in progress; the staged list is kept by build/stage.py.   usage: bash build/check.sh FILE...
# Kotlin files (.kt) are compiled by kotlinc together with every other .kt file, Java sources in view.
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/stage-cp.txt ] || mvn -B -q dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/stage-cp.txt >/dev/null
cp="$(cat target/stage-cp.txt)$(printf ':%s' target/aars/*/classes.jar):target/base-kotlin"
out=$(mktemp -d)
files=()
kts=()
for f in "$@"; do case "$f" in *.kt) kts+=("$(realpath "$f")");; *) files+=("$(realpath "$f")");; esac; done
if [ ${#kts[@]} -gt 0 ]; then
  [ -f target/stage-kc.txt ] || python3 -c 'import runpy,sys; sys.argv=["x"]; exec(open("build/stage.py").read().split("def all_sources")[0]); kotlinc_cp()'
  P=$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/1.9.24/kotlin-parcelize-compiler-1.9.24.jar
  java -Xmx4g -cp "$(cat target/stage-kc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
    -jvm-target 1.8 -Xplugin="$P" -cp "$cp" -d "$out/k" src/main/java stubs/src target/generated-sources/r > "$out/klog" 2>&1
  for k in "${kts[@]}"; do grep -A2 "^${k#$(pwd)/}:" "$out/klog"; done
  echo "$(for k in "${kts[@]}"; do grep -c "^${k#$(pwd)/}:.*error:" "$out/klog"; done | paste -sd+ | bc) Kotlin errors in the given files"
fi
[ ${#files[@]} -gt 0 ] || { rm -rf "$out"; exit 0; }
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
