#!/usr/bin/env python3
"""Keeps not-built.txt, the staged compile's list, honest: compiles (Kotlin first, then javac) every file
of src/main/java that is off the list, together with stubs/src and the generated R, puts back on the list each
file that fails, and repeats until what is left compiles; with --retry, every listed file is tried again
first. Run `mvn -q generate-sources` once before (AARs, R). Output goes to target/stage, not target/classes.

usage: python3 build/stage.py [--retry] [--list FILE] [--out DIR] [--keep FILE...]
  --keep: only try these listed files again; --list/--out: another list file and scratch folder, for a private
  build (mvn -Dbuild.dir=DIR2 -Dnot.built=FILE ...)"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = 'src/main/java'
LIST = 'not-built.txt'
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '1.9.24'


def sh(args):
    return subprocess.run(args, capture_output=True, text=True)


def classpath():
    cp = 'target/stage-cp.txt'
    if not os.path.exists(cp):
        r = sh(['mvn', '-B', '-q', 'dependency:build-classpath', '-DincludeScope=compile', '-Dmdep.outputFile=' + cp])
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    jars = open(cp).read().strip().split(os.pathsep)
    return jars + sorted(glob.glob('target/aars/*/classes.jar'))


def kotlinc_cp():
    cp = 'target/stage-kc.txt'
    if not os.path.exists(cp):
        pom = 'target/stage-kc/pom.xml'
        os.makedirs(os.path.dirname(pom), exist_ok=True)
        open(pom, 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version></dependency>
</dependencies></project>''')
        r = sh(['mvn', '-B', '-q', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(cp)])
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    return open(cp).read().strip()


def parcelize():
    jar = f'{M2}/org/jetbrains/kotlin/kotlin-parcelize-compiler/{KOTLIN}/kotlin-parcelize-compiler-{KOTLIN}.jar'
    if not os.path.exists(jar):
        sh(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact=org.jetbrains.kotlin:kotlin-parcelize-compiler:{KOTLIN}'])
    return jar


def all_sources():
    out = []
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                out.append(os.path.relpath(os.path.join(root, f), SRC))
    return sorted(out)


def extra_sources():
    out = []
    for d in ('stubs/src', 'target/generated-sources/r'):
        for root, _, files in os.walk(d):
            out += [os.path.join(root, f) for f in files if f.endswith(('.java', '.kt'))]
    return out


ERR = re.compile(r'^(?:e: file://)?(\S+\.(?:java|kt)):\d+(?::\d+)?:? (?:error: )?', re.M)


def failing(output, building):
    bad = set()
    for m in ERR.finditer(output):
        if not m.group(0).rstrip().endswith('error:') and not m.group(0).startswith('e: '):
            continue
        f = os.path.abspath(m.group(1))
        p = os.path.relpath(f, os.path.abspath(SRC)) if f.startswith(os.path.abspath(SRC)) else None
        if p in building:
            bad.add(p)
    return bad


def main():
    args = sys.argv[1:]
    global LIST
    if '--list' in args:
        LIST = args[args.index('--list') + 1]
        if not os.path.exists(LIST):
            shutil.copyfile('not-built.txt', LIST)
    out = args[args.index('--out') + 1] if '--out' in args else 'target/stage'
    listed = set(l.strip() for l in open(LIST) if l.strip())
    every = all_sources()
    listed &= set(every)
    if '--retry' in args:
        listed = set()
    elif '--keep' in args:
        listed -= set(a for a in args[args.index('--keep') + 1:] if not a.startswith('--'))
    if os.path.exists('target/stage-failed.log'):
        os.remove('target/stage-failed.log')
    cp = classpath()
    kcp = kotlinc_cp()
    extra = [os.path.abspath(p) for p in extra_sources()]
    rounds = 0
    while True:
        rounds += 1
        building = [f for f in every if f not in listed]
        kts = [f for f in building if f.endswith('.kt')]
        javas = [f for f in building if f.endswith('.java')]
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out + '/kotlin')
        os.makedirs(out + '/java')
        bad = set()
        if kts or any(p.endswith('.kt') for p in extra):
            files = [os.path.abspath(os.path.join(SRC, f)) for f in kts + javas] + extra
            open(out + '/kargs', 'w').write('\n'.join(files))
            r = sh(['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                    '-jvm-target', '1.8', '-nowarn', '-Xplugin=' + parcelize(), '-cp', os.pathsep.join(cp),
                    '-d', out + '/kotlin', '@' + out + '/kargs'])
            bad = failing(r.stdout + r.stderr, set(kts))
            if r.returncode and not bad:
                sys.exit('kotlinc failed outside the staged files:\n' + (r.stdout + r.stderr)[-5000:])
        if not bad:
            files = [os.path.abspath(os.path.join(SRC, f)) for f in javas] + [p for p in extra if p.endswith('.java')]
            open(out + '/jargs', 'w').write('\n'.join(files))
            r = sh(['javac', '-J-Xmx6g', '-nowarn', '-proc:none', '-source', '8', '-target', '8', '-Xmaxerrs', '1000000',
                    '-encoding', 'UTF-8', '-implicit:none', '-sourcepath', out + '/none',
                    '-cp', os.pathsep.join(cp + [out + '/kotlin']), '-d', out + '/java', '@' + out + '/jargs'])
            bad = failing(r.stdout + r.stderr, set(javas))
            if r.returncode and not bad:
                sys.exit('javac failed outside the staged files:\n' + (r.stdout + r.stderr)[-5000:])
            open(out + '/javac.log', 'w').write(r.stdout + r.stderr)
        print(f'round {rounds}: {len(building)} built, {len(bad)} failed', flush=True)
        with open(out + '/../stage-failed.log' if out != 'target/stage' else 'target/stage-failed.log', 'a') as log:
            log.write(''.join(f'{rounds} {f}\n' for f in sorted(bad)))
        if not bad:
            break
        listed |= bad
    if out == 'target/stage':
        shutil.rmtree('target/base-kotlin', ignore_errors=True)
        shutil.copytree('target/stage/kotlin', 'target/base-kotlin')
    with open(LIST, 'w') as f:
        f.write(''.join(x + '\n' for x in sorted(listed)))
    print(f'{len(listed)} files stay on {LIST}')


main()
