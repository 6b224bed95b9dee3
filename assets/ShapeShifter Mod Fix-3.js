// Placeholder for the ShapeShifter mod script, which is not part of this project.
