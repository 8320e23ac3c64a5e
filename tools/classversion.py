"""Marks library class files (here corbind's, the folder given) built for a newer Java (class version above 61) as Java 17 ones.

The machines run Java 17; corbind 1.12.0 (the only version served) is built for Java 21 but uses no
bytecode that Java 17 lacks, so only the version in each class file's header is lowered.
usage: classversion.py DIR
"""
import os
import sys

JAVA_17 = 61

for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if not name.endswith('.class'):
            continue
        path = os.path.join(root, name)
        with open(path, 'r+b') as f:
            head = f.read(8)
            if len(head) == 8 and head[:4] == b'\xca\xfe\xba\xbe' and int.from_bytes(head[6:8], 'big') > JAVA_17:
                f.seek(6)
                f.write(JAVA_17.to_bytes(2, 'big'))
