#!/usr/bin/env python3
"""Prints the <activity> lines for every activity class under src/main/java and stubs/java
(to paste between the markers of src/main/AndroidManifest.xml)."""
import os, re
found = []
for root in ('src/main/java', 'stubs/java'):
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith('.java') or '$$' in f:
                continue
            src = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^package\s+([\w.]+);', src, re.M)
            for c in re.finditer(r'^\s*public\s+(?:abstract\s+)?class\s+(\w+)\s+extends\s+(\w+)', src, re.M):
                if 'abstract' in c.group(0) or not c.group(2).endswith('Activity'):
                    continue
                found.append(m.group(1) + '.' + c.group(1))
for name in sorted(set(found)):
    print('        <activity android:name="%s" />' % name)
