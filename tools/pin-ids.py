#!/usr/bin/env python3
"""Pins every resource that src/main/res defines and a hand-written R.java of src/main/java names
to that R.java's number: writes <out>/values/public.xml for aapt2.
Usage: pin-ids.py <project dir> <out dir>"""
import os, re, sys

base, out = sys.argv[1], sys.argv[2]
java, res = os.path.join(base, 'src/main/java'), os.path.join(base, 'src/main/res')
TYPE_NAMES = {'Id': 'id', 'ViewId': 'id'}

pins = {}  # (type, name with '_') -> id
for root, _, files in os.walk(java):
    if 'R.java' not in files:
        continue
    kind = None
    for line in open(os.path.join(root, 'R.java'), encoding='utf-8'):
        m = re.match(r'\s*public static (?:final )?class (\w+)', line)
        if m:
            kind = TYPE_NAMES.get(m.group(1), m.group(1))
            continue
        m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and kind and kind != 'styleable':
            pins[(kind, m.group(1))] = int(m.group(2), 0)

defined = set()  # (type, real name)
VALUE_TAGS = {'string', 'color', 'dimen', 'style', 'attr', 'integer', 'bool', 'drawable', 'array',
              'string-array', 'integer-array', 'plurals', 'declare-styleable', 'item', 'font', 'fraction'}
for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
    kind = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        path = os.path.join(res, d, f)
        text = open(path, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        if kind == 'values':
            for m in re.finditer(r'<(\w[\w-]*)\s+([^>]*?)name="([^"]+)"', text):
                tag, attrs, name = m.groups()
                if tag == 'item':
                    t = re.search(r'type="(\w+)"', attrs)
                    if not t:
                        continue
                    tag = t.group(1)
                tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                if tag == 'declare-styleable' or tag not in VALUE_TAGS | {'id'}:
                    continue
                defined.add((tag, name))
            for m in re.finditer(r'<attr\s+name="(\w+)"\s+format=', text):
                defined.add(('attr', m.group(1)))
        else:
            defined.add((kind, f.split('.')[0]))
        for m in re.finditer(r'@\+id/(\w+)', text):
            defined.add(('id', m.group(1)))

lines = []
for kind, name in sorted(defined):
    key = (kind, name.replace('.', '_'))
    if key in pins:
        lines.append(f'  <public type="{kind}" name="{name}" id="0x{pins[key]:08x}"/>')
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
print(f'pin-ids: {len(lines)} of {len(pins)} R.java entries pinned')
