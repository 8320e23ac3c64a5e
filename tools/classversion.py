"""Makes library class files built for a newer Java (the folders given: corbind's, Places') load on Java 17.

The machines run Java 17. corbind 1.12.0 (the only version served) is built for Java 21 but uses no
bytecode that Java 17 lacks, so only the version in each class file's header (class version above 61) is
lowered. Places (6.0.2 and 6.1.0, the versions served, alike) is Java 8 bytecode that names Java 21's
java.lang.MatchException (thrown where a pattern switch matches nothing), so its classes fail to load;
that name becomes its superclass java.lang.RuntimeException, which has the same (String, Throwable) constructor.
usage: classversion.py DIR...
"""
import os
import sys

JAVA_17 = 61

MATCH_EXCEPTION = b'\x01\x00\x18java/lang/MatchException'
RUNTIME_EXCEPTION = b'\x01\x00\x1ajava/lang/RuntimeException'

for root, _, files in (walked for folder in sys.argv[1:] for walked in os.walk(folder)):
    for name in files:
        if not name.endswith('.class'):
            continue
        path = os.path.join(root, name)
        with open(path, 'r+b') as f:
            data = f.read()
            if len(data) >= 8 and data[:4] == b'\xca\xfe\xba\xbe' and int.from_bytes(data[6:8], 'big') > JAVA_17:
                f.seek(6)
                f.write(JAVA_17.to_bytes(2, 'big'))
                data = data[:6] + JAVA_17.to_bytes(2, 'big') + data[8:]
            if MATCH_EXCEPTION in data:
                f.seek(0)
                f.write(data.replace(MATCH_EXCEPTION, RUNTIME_EXCEPTION))
