#!/usr/bin/env bash
# Start command: builds the app, starts the backend stand-in and runs the app from its launcher under Robolectric
# (stubs/backend/java/backend/RunApp.java). It prints each screen it reaches and saves app/target/screen-*.png.
cd "$(dirname "$0")/.." && exec mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
