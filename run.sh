#!/usr/bin/env bash
# Starts the app under Robolectric (Android's part here): MyApplication, then FirstScreen or the
# activity named as the first argument (for example OneActivity). Prints its views, saves target/screen-NAME.png.
set -euo pipefail
cd "$(dirname "$0")"
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dactivity="${1:-FirstScreen}"
