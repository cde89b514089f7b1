#!/usr/bin/env python3
"""Copies an AAR's res folder for Debian's aapt (aapt 1 against the API 29 framework):
resources folders for API 30 and up are left out, aapt2-only forms are written in aapt 1's words
(<id> as <item type="id">, macros put in where they are used, android: attrs without a format),
and attributes that only later frameworks define are dropped."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
LATE = ('android:lStar',)

macros = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml') and '/values' in root:
            for m in MACRO.finditer(open(os.path.join(root, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()

for root, dirs, files in os.walk(src):
    rel = os.path.relpath(root, src)
    if re.search(r'-v(3\d|[4-9]\d)\b', rel):
        continue
    os.makedirs(os.path.join(dst, rel), exist_ok=True)
    for f in files:
        s, d = os.path.join(root, f), os.path.join(dst, rel, f)
        if not f.endswith('.xml'):
            shutil.copyfile(s, d)
            continue
        t = open(s, encoding='utf-8').read()
        t = MACRO.sub('', t)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        t = t.replace('"@id/', '"@+id/') if '/layout' in root else t
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = '\n'.join(l for l in t.split('\n') if not any(x in l for x in LATE))
        open(d, 'w', encoding='utf-8').write(t)
