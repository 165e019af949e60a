#!/usr/bin/env python3
"""Recomputes the "not yet compiling" part of build/out-of-build.txt.

Compiles every source that is not left out on purpose (the other sections of the list, each with
its reason), then keeps moving the files that have errors onto the list until the staged build
compiles. The sections written by hand stay as they are. With --quick it starts from the present
list and only adds to it (after a merge), instead of starting from every source.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'out-of-build.txt')
HEADER = '# Not yet compiling: each lacks classes, members or resources that are still missing (see the issues).'
ERR = re.compile(r'^\[ERROR\] (?:file://)?\S*/generated-sources/staged/([^:\s]+\.(?:kt|java))', re.M)


def write(kept_text, failing):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write(kept_text.rstrip('\n') + '\n\n' + HEADER + '\n')
        f.write(''.join(p + '\n' for p in sorted(failing)))


def main():
    text = open(LIST, encoding='utf-8').read()
    kept_text = text.split(HEADER)[0]
    failing = set()
    if '--quick' in sys.argv:
        failing = set(l.strip() for l in text.split(HEADER)[1].split('\n') if l.strip() and not l.startswith('#'))
    for _ in range(40):
        write(kept_text, failing)
        log = subprocess.run(['mvn', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
        if 'BUILD SUCCESS' in log:
            print('compiles with %d files not yet compiling' % len(failing))
            return 0
        bad = set(ERR.findall(log)) - failing
        if not bad:
            sys.stdout.write(log[-4000:])
            return 1
        print('%d more files with errors' % len(bad))
        failing |= bad
    return 1


if __name__ == '__main__':
    sys.exit(main())
