#!/usr/bin/env python3
"""Copy src/main/java to target/src-main, leaving out every path listed in build/excluded.txt
(one path a line, relative to src/main/java; a line ending in / leaves out a whole folder;
# starts a comment). Kotlin's Maven plugin has no excludes, so both compilers read this copy.
usage: sources.py BASEDIR
"""
import os, shutil, sys

base = sys.argv[1]
src = os.path.join(base, 'src', 'main', 'java')
dst = os.path.join(base, 'target', 'src-main')
files, folders = set(), []
for line in open(os.path.join(base, 'build', 'excluded.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line.endswith('/'):
        folders.append(line)
    elif line:
        files.add(line)

keep = set()
for root, _, names in os.walk(src):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), src).replace(os.sep, '/')
        if rel in files or any(rel.startswith(f) for f in folders):
            continue
        keep.add(rel)
        out = os.path.join(dst, rel)
        sp = os.path.join(root, n)
        if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(sp):
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(sp, out)
for root, _, names in os.walk(dst):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), dst).replace(os.sep, '/')
        if rel not in keep:
            os.remove(os.path.join(root, n))
print(f'sources: {len(keep)} files in the build, {len(files)} files and {len(folders)} folders left out')
