#!/bin/sh
# Lays out a JOnAS home for the JOnAS stand-in (org.objectweb.jonas.server.Bootstrap in stubs/):
# the three jars that the setup checks (empty), lib/common/ow_jonas_bootstrap.jar (the stubs jar),
# conf/ and the four autoload folders. Build first (mvn -B install), then: stubs/make-jonas-home.sh DIR
set -e
home="$1"
mkdir -p "$home/lib/common" "$home/conf" "$home/ejbjars/autoload" "$home/webapps/autoload" \
    "$home/apps/autoload" "$home/rars/autoload"
touch "$home/lib/web_catalina.jar" "$home/lib/client.jar" "$home/lib/jonas.jar"
cp "$(dirname "$0")/target/kelly-stubs.jar" "$home/lib/common/ow_jonas_bootstrap.jar"
